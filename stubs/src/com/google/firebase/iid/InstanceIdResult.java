// Stand-in for Firebase Instance ID's InstanceIdResult (com.google.firebase:firebase-iid needs a configured FirebaseApp).
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
