package com.sadfxg.fasg;

/**
 * Base of the app's Application; the app's own Application does the start-up work.
 */
public class App extends android.app.Application {

    public App(int flags) {
        super();
    }
}
