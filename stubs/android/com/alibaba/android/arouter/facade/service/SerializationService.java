/* Stand-in for the ARouter library: the object-serialization service the injectors look up. */
package com.alibaba.android.arouter.facade.service;

/** No implementation is registered in this app, so ARouter.navigation(SerializationService.class) gives null. */
public interface SerializationService {
}
