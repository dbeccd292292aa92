// Stand-in for the TOS SDK's upload result (the app reads nothing from it).
package com.volcengine.tos.model.object;

public class PutObjectFromFileOutput {
}
