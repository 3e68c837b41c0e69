// Stand-in for the Umeng update SDK (com.umeng.update): an update found (never, here).
package com.umeng.update;

public class UpdateResponse {
}
