package app.model;

import java.io.Serializable;

/**
 * Represents the bonus for a daily login.
 *
 * @property loginBonusKey The key related to the login bonus.
 * @property campaignLoginBonusKey The key related to the campaign login bonus.
 */
public final class LoginBonus implements Serializable {

    public final int loginBonusKey;
    public final int campaignLoginBonusKey;

    /**
     * loginBonusKey never comes from the arguments; it is always -1 or 0. Example: mask 1 with
     * argument 5 gives loginBonusKey -1 and campaignLoginBonusKey 5.
     */
    public LoginBonus(int campaignLoginBonusKey, int mask) {
        // Bit 1 of mask defaults loginBonusKey to -1, bit 2 defaults campaignLoginBonusKey to -1.
        loginBonusKey = (mask & 1) != 0 ? -1 : 0;
        if((mask & 2) != 0){
            campaignLoginBonusKey = -1;
        }
        this.campaignLoginBonusKey = campaignLoginBonusKey;
    }

    /**
     * Mask 3 sets both keys to -1, so this default hashes to -1*31 + -1 = -32.
     */
    public LoginBonus() {
        this(0, 3);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoginBonus)) {
            return false;
        }
        LoginBonus other = (LoginBonus)o;
        if(this.loginBonusKey != other.loginBonusKey){
            return false;
        }
        if(this.campaignLoginBonusKey != other.campaignLoginBonusKey){
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        return (
                  this.loginBonusKey *
                  31
          ) +
                  this.campaignLoginBonusKey
        ;
    }
    @Override
    public String toString() {
        return "LoginBonus(loginBonusKey=" + this.loginBonusKey + ", campaignLoginBonusKey=" + this.campaignLoginBonusKey + ')';
    }
}
