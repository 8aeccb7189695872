// Stand-in for the OneSignal SDK's OSNotificationAction: how a notification was opened.
package com.onesignal;

public class OSNotificationAction {

    public enum ActionType {
        Opened,
        ActionTaken
    }

    public final ActionType type;

    /** The pressed action button's id; null when the notification was just opened. */
    public final String actionID;

    public OSNotificationAction(ActionType type, String actionID) {
        this.type = type;
        this.actionID = actionID;
    }
}
