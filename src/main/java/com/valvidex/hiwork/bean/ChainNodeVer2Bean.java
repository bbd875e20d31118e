/*
 * Models work chains as a two-level tree for the com.chad.library node adapter classes. The top
 * object holds WorkChains entries. Each WorkChains is an expandable node whose children are its
 * Nodes entries, and each Nodes entry is a leaf. WorkChains.getChildNode rebuilds its child list
 * from getNodes on every call, so a list passed to setNodes shows up the next time the tree is
 * read. WorkChains and Nodes are inner classes, so each needs an enclosing instance to be created.
 */
package com.valvidex.hiwork.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChainNodeVer2Bean implements Serializable {
    private List<ChainNodeVer2Bean.WorkChains> WorkChains;


    public List<ChainNodeVer2Bean.WorkChains> getWorkChains() {
        // A null WorkChains field yields a new empty list, which is not stored back.
        return WorkChains == null ? new ArrayList<ChainNodeVer2Bean.WorkChains>() : WorkChains;
    }

    public void setWorkChains(List<ChainNodeVer2Bean.WorkChains> workchains) {
        this.WorkChains = workchains;
    }

    /**
     * Expandable top-level node: a chain ID and subject plus the Nodes shown beneath it when
     * expanded.
     */
    public class WorkChains extends BaseExpandNode implements Serializable {
        private int ChainID;
        private String ChainSubject;
        private List<Nodes> Nodes;
        /**
         * childNode only caches the list last built by getChildNode. It is replaced on every call,
         * so edits to it do not change Nodes.
         */
        private List<BaseNode> childNode;


        public int getChainID() {
            return ChainID;
        }

        public void setChainID(int chainID) {
            ChainID = chainID;
        }

        public String getChainSubject() {
            return ChainSubject == null ? "" : ChainSubject;
        }

        public void setChainSubject(String chainSubject) {
            ChainSubject = chainSubject;
        }

        public List<ChainNodeVer2Bean.WorkChains.Nodes> getNodes() {
            return Nodes == null ? new ArrayList<ChainNodeVer2Bean.WorkChains.Nodes>() : Nodes;
        }

        public void setNodes(List<ChainNodeVer2Bean.WorkChains.Nodes> nodes) {
            this.Nodes = nodes;
        }

        /**
         * Each chain starts collapsed, so its Nodes are hidden until it is expanded.
         */
        public WorkChains() {
            setExpanded(false);
        }


        //用来作为链的节点的item
        public class Nodes extends BaseNode implements Serializable {
            /**
             * NodeID is a String here, while the other chain-node bean uses an int. getNodeID
             * returns "" when unset.
             */
            private String NodeID;
            private String NodeSubject;
            private String ReportorID;
            private String ReportorName;
            private String ReportorIcon;
            private String NodeAddedDttm;
            private int RefNodeID;
            /**
             * IsSignCoord is an int code with no mapping in this class. It reads 0 when never set.
             */
            private int IsSignCoord;

            public String getNodeID() {
                return NodeID == null ? "" : NodeID;
            }

            public void setNodeID(String NodeID) {
                this.NodeID = NodeID;
            }

            public String getNodeSubject() {
                return NodeSubject == null ? "" : NodeSubject;
            }

            public void setNodeSubject(String NodeSubject) {
                this.NodeSubject = NodeSubject;
            }

            public String getReportorID() {
                return ReportorID == null ? "" : ReportorID;
            }

            public void setReportorID(String ReportorID) {
                this.ReportorID = ReportorID;
            }

            public String getReportorName() {
                return ReportorName == null ? "" : ReportorName;
            }

            public void setReportorName(String ReportorName) {
                this.ReportorName = ReportorName;
            }

            public String getReportorIcon() {
                return ReportorIcon == null ? "" : ReportorIcon;
            }

            public void setReportorIcon(String ReportorIcon) {
                this.ReportorIcon = ReportorIcon;
            }

            public String getNodeAddedDttm() {
                return NodeAddedDttm == null ? "" : NodeAddedDttm;
            }

            public void setNodeAddedDttm(String NodeAddedDttm) {
                this.NodeAddedDttm = NodeAddedDttm;
            }

            public int getRefNodeID() {
                return RefNodeID;
            }

            public void setRefNodeID(int refNodeID) {
                RefNodeID = refNodeID;
            }

            public int getIsSignCoord() {
                return IsSignCoord;
            }

            public void setIsSignCoord(int isSignCoord) {
                IsSignCoord = isSignCoord;
            }

            @Override
            public List<BaseNode> getChildNode() {
                // Returning null gives the node no children, which makes each Nodes entry a leaf
                // in the tree.
                return null;
            }
        }

        @Override
        public List<BaseNode> getChildNode() {

            // A new list is built on each call from getNodes. A chain with a null Nodes field
            // therefore yields an empty list, not null. For example, three Nodes give three
            // BaseNode children in the same order.
            childNode=new ArrayList<BaseNode>();
            childNode.addAll(getNodes());

            return childNode;
        }
    }
}
