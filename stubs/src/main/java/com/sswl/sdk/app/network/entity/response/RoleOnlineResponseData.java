// Stand-in for the game platform's SDK (com.sswl.sdk), which no registry serves.
package com.sswl.sdk.app.network.entity.response;

public class RoleOnlineResponseData extends ResponseData {
}
