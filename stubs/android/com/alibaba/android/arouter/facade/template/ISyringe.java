/* Stand-in for the ARouter library: the interface of the generated X$$ARouter$$Autowired injectors. */
package com.alibaba.android.arouter.facade.template;

public interface ISyringe {
    void inject(Object target);
}
