package tokyo.grownup.connect;

import glide.GlideModuleBase;

/**
 * Declares no members, so all behavior comes from GlideModuleBase.
 */
public final class MyAppGlideModule extends GlideModuleBase {
}
