// Stand-in for the OneSignal SDK's notification action (obfuscated name ac).
// The action type is read as ae.b.a: ac itself has no field named a, because such a field would
// hide the nested enum in expressions, and the app's "ac.a.ActionTaken" would not compile.
package com.onesignal;

public class ac {

    public enum a {
        Opened,
        ActionTaken
    }

    final a type;

    /** The pressed action button's id; null when the notification was just opened. */
    public final String b;

    public ac(a type, String actionId) {
        this.type = type;
        this.b = actionId;
    }
}
