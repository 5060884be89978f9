/*
 * Declares uploads by File, Attachment or path. Only the File variant returns an Attachment, and
 * only collectDebugFile carries @AsyncMethod.
 */
package com.sdk.manager;

import com.sdk.bean.Attachment;
import com.sdk.task.AsyncMethod;

import java.io.File;

public interface FileManager extends BaseManager {
	
	/** 上传文件*/
	Attachment uploadFile(File file, int type);
	/** 上传文件*/
	void uploadFile(Attachment attachment);
	
	/** 上传文件信息*/
	@AsyncMethod
	void collectDebugFile();
	/** 上传文件信息*/
	void uploadFile(String path);
	
}
