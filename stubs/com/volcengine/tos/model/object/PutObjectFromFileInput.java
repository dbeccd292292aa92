// Stand-in for the TOS SDK's file upload request: the target and the local file.
package com.volcengine.tos.model.object;

public class PutObjectFromFileInput {
    private PutObjectBasicInput putObjectBasicInput;
    private String filePath;

    public PutObjectBasicInput getPutObjectBasicInput() { return putObjectBasicInput; }

    public PutObjectFromFileInput setPutObjectBasicInput(PutObjectBasicInput input) { this.putObjectBasicInput = input; return this; }

    public String getFilePath() { return filePath; }

    public PutObjectFromFileInput setFilePath(String filePath) { this.filePath = filePath; return this; }
}
