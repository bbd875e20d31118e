/*
 * Serializable holder for the employee records of one paged list response.
 */
package com.valvidex.hiwork.user.bean

import java.io.Serializable

class EmployeeListBean : Serializable {
    val records: List<EmployeeBean> = emptyList()
}
