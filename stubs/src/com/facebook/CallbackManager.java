// Stand-in for the Facebook SDK's CallbackManager. It holds the login callback a LoginButton registers;
// the LoginManager stand-in delivers results to it directly (there is no Facebook login activity whose
// result would come back through onActivityResult), so onActivityResult has nothing to handle.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
