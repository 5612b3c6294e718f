/*
 * Class whose callRegister only writes a debug log entry.
 */
package com.ixdevel.mwsdk;

import com.ixdevel.mwsdk.utils.LogUtil;

public class RegisterListener {

  public void callRegister(){
     LogUtil.debugLog("doGDTRegister is called");
  }
}
