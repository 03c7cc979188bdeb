package app.ad.res;

public final class AttrRes {
    // 0x7f010018 was an anim; aapt 1 gives type 1 to attr, so the anim takes the id aapt gives it.
    public static final int attrAnimStyle = R.anim.ad_prompt_spin;
}
