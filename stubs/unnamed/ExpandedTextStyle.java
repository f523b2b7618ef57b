/*
 * Stand-in for the compat library's big-text notification style: keeps the text, which
 * NotificationBuilder hands to the platform BigTextStyle.
 */
package unnamed;

public class ExpandedTextStyle {
    public CharSequence text;

    public ExpandedTextStyle bigText(CharSequence text) {
        this.text = text;
        return this;
    }
}
