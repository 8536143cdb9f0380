/*
 * Stand-in for the Vivo push SDK's notification message, under the SDK's obfuscated names as the
 * receiver calls them: u title, e content, n extra map, l message id, m notify type.
 */
package wg;

import java.util.Map;

public class d_2 {
    private final String title;
    private final String content;
    private final Map<String, String> extra;
    private final long messageId;
    private final int notifyType;

    public d_2(String title, String content, Map<String, String> extra, long messageId, int notifyType) {
        this.title = title;
        this.content = content;
        this.extra = extra;
        this.messageId = messageId;
        this.notifyType = notifyType;
    }

    public String u() {
        return title;
    }

    public String e() {
        return content;
    }

    public Map<String, String> n() {
        return extra;
    }

    public long l() {
        return messageId;
    }

    public int m() {
        return notifyType;
    }
}
