package tokyo.grownup.connect;

public class BR {
    public static final int _all = 0;
    public static final int activity = 1;
    public static final int couponItem = 2;
    public static final int dialog = 3;
    public static final int dialogFragment = 4;
    public static final int editor = 5;
    public static final int form = 6;
    public static final int fragment = 7;
    public static final int handler = 8;
    public static final int item = 9;
    public static final int mainModel = 10;
    public static final int model = 11;
    public static final int presenter = 12;
    public static final int state = 13;
    public static final int viewModel = 14;
    public static final int webPage = 15;
}
