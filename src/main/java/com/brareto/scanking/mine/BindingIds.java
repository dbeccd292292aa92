package com.brareto.scanking.mine;

/**
 * DES : 绑定ID
 */
public class BindingIds {
    /**
     * Field id reported when a whole observable changes, rather than a single property.
     */
    public static final int ALL = 0;
    /**
     * 绑定消息
     */
    public static final int BEAN = 1;
    /**
     * 信息
     */
    public static final int INFO = 2;
    /**
     * 绑定 ViewModel
     */
    public static final int VM = 18;
}
