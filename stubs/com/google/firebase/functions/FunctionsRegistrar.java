// A stand-in for firebase-functions' component registrar (firebase-functions is not served here):
// the factory of its functions component gives the one FirebaseFunctions stand-in, which runs the
// calls on this machine with its own threads, so the two executors it is handed go unused.
package com.google.firebase.functions;

import com.google.firebase.components.ComponentContainer;

import unnamed.ServiceProvider;

public class FunctionsRegistrar {
    /** The functions component's factory (TaskDispatcher kind 16). */
    public static FirebaseFunctions a(ServiceProvider liteExecutor, ServiceProvider uiExecutor, ComponentContainer container) {
        return FirebaseFunctions.getInstance();
    }
}
