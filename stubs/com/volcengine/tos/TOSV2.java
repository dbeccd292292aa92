// Stand-in for the TOS SDK's client interface: the one call the app makes, a file upload.
package com.volcengine.tos;

import com.volcengine.tos.model.object.PutObjectFromFileInput;
import com.volcengine.tos.model.object.PutObjectFromFileOutput;

public interface TOSV2 {
    PutObjectFromFileOutput putObjectFromFile(PutObjectFromFileInput input) throws TosException;
}
