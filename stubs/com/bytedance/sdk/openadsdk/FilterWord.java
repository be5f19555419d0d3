// Stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk), which cannot be had here:
// one reason offered in the dislike dialog.
package com.bytedance.sdk.openadsdk;

public class FilterWord {

    private final String name;

    public FilterWord(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
