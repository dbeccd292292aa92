// Stand-in for the TOS SDK's upload target: bucket and object key.
package com.volcengine.tos.model.object;

public class PutObjectBasicInput {
    private String bucket;
    private String key;

    public String getBucket() { return bucket; }

    public PutObjectBasicInput setBucket(String bucket) { this.bucket = bucket; return this; }

    public String getKey() { return key; }

    public PutObjectBasicInput setKey(String key) { this.key = key; return this; }
}
