package com.valvidex.hiwork.saleTriangle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The business units (事业部) of the sales triangle (sales3 opportunity/getDepartment). Body:
 * {"DataList":[{"objId":"3","name":"..."}]}. objId is kept as text: it is sent as departmentId.
 */
public class DepartmentBean implements Serializable {

    private List<DataListBean> DataList;

    public List<DataListBean> getDataList() {
        return DataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        DataList = dataList;
    }

    public static class DataListBean implements Serializable {

        private String objId;
        private String name;

        public String getObjId() {
            return objId;
        }

        public void setObjId(String objId) {
            this.objId = objId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
