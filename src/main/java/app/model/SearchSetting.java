/*
 * Search setting made of a fixed int type and two mutable int values, compared, hashed and printed
 * by all three ints.
 */
package app.model;

public final class SearchSetting {
    public final int type;
    /**
     * intValue1 and intValue2 are mutable and both take part in equals and hashCode, so changing
     * them while the object sits in a hash-based set or map leaves it filed under its old hash.
     */
    public int intValue1;
    public int intValue2;

    public SearchSetting(int type, int intValue1, int intValue2) {
        this.type = type;
        this.intValue1 = intValue1;
        this.intValue2 = intValue2;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchSetting)) {
            return false;
        }
        SearchSetting other = (SearchSetting)o;
        if(this.type != other.type){
            return false;
        }
        if(this.intValue1 != other.intValue1){
            return false;
        }
        if(this.intValue2 != other.intValue2){
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        return (this.type * 31 + this.intValue1) * 31 + this.intValue2;
    }
    @Override
    public String toString() {
        return "SearchSetting(type=" + this.type + ", intValue1=" + this.intValue1 + ", intValue2=" + this.intValue2 + ')';
    }
}
