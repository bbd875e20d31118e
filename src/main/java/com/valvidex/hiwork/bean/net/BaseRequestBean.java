/*
 * Wraps one NetRequestBean in a single Request field. The getter returns a fresh empty envelope
 * when none has been set.
 */
package com.valvidex.hiwork.bean.net;

import java.io.Serializable;

public class BaseRequestBean<T> implements Serializable {
  private NetRequestBean<T> Request;

  public NetRequestBean<T> getRequest() {
    return Request == null ? new NetRequestBean<>() : Request;
  }

  public void setRequest(NetRequestBean<T> request) {
    Request = request;
  }
}
