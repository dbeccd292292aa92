/*
 * Captures VipUserDescList as a Gson TypeToken for parsing the fetched review JSON.
 */
package com.brareto.scanking.account.ui

import com.google.gson.reflect.TypeToken
import com.brareto.scanking.account.bean.VipUserDescList

class VipUserDescListType : TypeToken<VipUserDescList>()
