// Stand-in for the OneSignal SDK's notification open result (obfuscated name ae).
package com.onesignal;

public class ae {

    /** The notification. */
    public final ab a;

    /** The action; its field a is the action type. */
    public final Action b;

    public ae(ab notification, ac action) {
        a = notification;
        b = action == null ? null : new Action(action);
    }

    /** An ac that also carries its type in field a (see the note in ac). */
    public static final class Action extends ac {

        public final ac.a a;

        Action(ac action) {
            super(action.type, action.b);
            a = action.type;
        }
    }
}
