// Stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk), which cannot be had here:
// the "why am I seeing this ad" entry the dislike dialog hands back; a plain object here.
package com.bytedance.sdk.openadsdk;

public class PersonalizationPrompt {
}
