/*
 * Holds a list of messages. Each message has a receiver ID, a title, a body, a chain ID and
 * subject, a node ID and subject, and an added timestamp string. The list getter and every string
 * getter return an empty value in place of null, while the int fields stay zero until set.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MessageListBean implements Serializable {
    private List<MessageList> Messages;

    public List<MessageList> getMessages() {
        // A null list yields a new empty list on each call, and that list is not stored, so items
        // added to it are lost.
        if (null == Messages) return new ArrayList<>();
        return Messages;
    }

    public void setMessages(List<MessageList> messages) {
        Messages = messages;
    }

    /**
     * Non-static inner class: each MessageList instance needs an enclosing MessageListBean to be
     * created.
     */
    public class MessageList implements Serializable {
        private int MessageID;
        private String ReceiverID;
        private String Title;
        private String Message;
        private int ChainID;
        private String ChainSubject;
        private int NodeID;
        private String NodeSubject;
        private String AddedDttm;

        public int getMessageID() {
            return MessageID;
        }

        public void setMessageID(int messageID) {
            MessageID = messageID;
        }

        public String getReceiverID() {
            return null == ReceiverID ? "" : ReceiverID;
        }

        public void setReceiverID(String receiverID) {
            ReceiverID = receiverID;
        }

        public String getTitle() {
            return null == Title ? "" : Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        /**
         * Message is the body text of one entry, separate from the outer list field Messages.
         */
        public String getMessage() {
            return null == Message ? "" : Message;
        }

        public void setMessage(String message) {
            Message = message;
        }

        public int getChainID() {
            return ChainID;
        }

        public void setChainID(int chainID) {
            ChainID = chainID;
        }

        public String getChainSubject() {
            return null == ChainSubject ? "" : ChainSubject;
        }

        public void setChainSubject(String chainSubject) {
            ChainSubject = chainSubject;
        }

        public int getNodeID() {
            return NodeID;
        }

        public void setNodeID(int nodeID) {
            NodeID = nodeID;
        }

        public String getNodeSubject() {
            return null == NodeSubject ? "" : NodeSubject;
        }

        public void setNodeSubject(String nodeSubject) {
            NodeSubject = nodeSubject;
        }

        public String getAddedDttm() {
            return null == AddedDttm ? "" : AddedDttm;
        }

        public void setAddedDttm(String addedDttm) {
            AddedDttm = addedDttm;
        }
    }
}
