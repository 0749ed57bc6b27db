// Stand-in for the game platform's SDK (com.sswl.sdk), which no registry serves.
package com.sswl.sdk.callback;

public interface WritePermissionCallback {
}
