/*
 * Generic envelope that pairs a HeaderBean with a typed body, used by both the request and
 * response wrappers. getHeader never returns null because it builds a new header on demand.
 */
package com.valvidex.hiwork.bean.net;

import java.io.Serializable;

public class NetRequestBean<T> implements Serializable {
  private HeaderBean Header;

  public HeaderBean getHeader() {
    return Header == null ? new HeaderBean() : Header;
  }

  public void setHeader(HeaderBean header) {
    Header = header;
  }

  public T getBody() {
    return Body == null ? null : Body;
  }

  public void setBody(T body) {
    Body = body;
  }

  private T Body;
}
