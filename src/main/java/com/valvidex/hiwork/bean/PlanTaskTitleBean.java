/*
 * Expandable header node that groups a titled list of ProjTasks for the node adapter, with the
 * tasks in projTasksList as its children.
 */
package com.valvidex.hiwork.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlanTaskTitleBean extends BaseExpandNode implements Serializable {

    private String planTask;
    private List<PlanTaskBean.ProjTasks> projTasksList;

    public String getPlanTask() {
        return null == planTask ? "" : planTask;
    }

    public void setPlanTask(String planTask) {
        this.planTask = planTask;
    }

    public List<PlanTaskBean.ProjTasks> getProjTasksList() {
        return null == projTasksList ? new ArrayList<>() : projTasksList;
    }

    public void setProjTasksList(List<PlanTaskBean.ProjTasks> projTasksList) {
        this.projTasksList = projTasksList;
    }

    /**
     * Rebuilds childNode from getProjTasksList on every call and replaces whatever the field held,
     * so the children always match projTasksList; when that list is null, the header has no
     * children.
     */
    @Override
    public List<BaseNode> getChildNode() {
        childNode = new ArrayList<>();
        childNode.addAll(getProjTasksList());
        return childNode;
    }

    private List<BaseNode> childNode;

    public void setChildNode(List<BaseNode> childNode) {
        this.childNode = childNode;
    }

}
