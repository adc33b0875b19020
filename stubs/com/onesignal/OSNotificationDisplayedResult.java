// Stand-in for the push SDK's record of a displayed notification: the id it was posted under.
package com.onesignal;

public class OSNotificationDisplayedResult {
    public int androidNotificationId;
}
