package app.patch.service;

/** The app's patch bookkeeping. */
public final class PatchManager {

    /** What is known of a patch: whether it is meant to be applied, and its expected version (the MD5 of its file). */
    public static final class PatchInfo {
        public boolean valid;
        public String patchVersion;

        public PatchInfo(boolean valid, String patchVersion) {
            this.valid = valid;
            this.patchVersion = patchVersion;
        }
    }
}
