package app.ad.res;

public final class AttrRes {
    public static final int attrAnimStyle = 2130771992;
}
