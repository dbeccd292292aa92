// Stand-in for the Umeng SDK's OAID callback (plain stand-in: UMConfigure.getOaid answers with no OAID).
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
