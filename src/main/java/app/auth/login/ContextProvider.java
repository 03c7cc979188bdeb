/*
 * Lets login actions reach an Android Context without depending on its concrete host type.
 */
package app.auth.login;

import android.content.Context;

public interface ContextProvider {
    
    Context getContext();

}
