/*
 * Holds the parsed value-score options as a tree of plain serializable beans with getters and
 * setters and no logic. The root wraps one DataObjectBean, which holds six categories. Two
 * categories hold a flat option list, and four hold groups that each hold options. Every leaf
 * option carries an integer objId, display text, a score kept as text and a chosen flag, and
 * two-level options also carry a department id.
 */
package com.valvidex.hiwork.saleTriangle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The value-score options of a sales opportunity (sales3 opportunity/getValueScoreDetail). Body:
 * {"DataObject":{"customerType":{...},"customerPopular":{...},"customerPrice":{...},
 * "industry":{...},"competitor":{...},"other":{...}}}.
 * The same DataObjectBean shape, with isFlag set on the chosen options, is the valueScoreDetail
 * of SaleChanceDetailsBean.DataOneBean.
 */
public class ValueScoreBean implements Serializable {

    /**
     * Named with a capital D, like the body's key. Every getter in this tree returns its field as
     * stored, so it is null whenever the body lacks that key.
     */
    private DataObjectBean DataObject;

    public DataObjectBean getDataObject() {
        return DataObject;
    }

    /**
     * The parameter differs from the field only in case, so the plain assignment still writes the
     * field.
     */
    public void setDataObject(DataObjectBean dataObject) {
        DataObject = dataObject;
    }

    /**
     * customerType and customerPopular are one-level lists of options; customerPrice, industry,
     * competitor and other are lists of groups, each holding options.
     */
    public static class DataObjectBean implements Serializable {

        /**
         * Each of the six category fields stays null when its key is absent, so a caller walking
         * the tree checks each level before reading data.
         */
        private CustomerTypeBean customerType;
        private CustomerPopularBean customerPopular;
        /**
         * The four two-level categories share CategoryBean, so one loop over groups and then
         * options handles any of them.
         */
        private CategoryBean customerPrice;
        private CategoryBean industry;
        private CategoryBean competitor;
        private CategoryBean other;

        public CustomerTypeBean getCustomerType() {
            return customerType;
        }

        public void setCustomerType(CustomerTypeBean customerType) {
            this.customerType = customerType;
        }

        public CustomerPopularBean getCustomerPopular() {
            return customerPopular;
        }

        public void setCustomerPopular(CustomerPopularBean customerPopular) {
            this.customerPopular = customerPopular;
        }

        public CategoryBean getCustomerPrice() {
            return customerPrice;
        }

        public void setCustomerPrice(CategoryBean customerPrice) {
            this.customerPrice = customerPrice;
        }

        public CategoryBean getIndustry() {
            return industry;
        }

        public void setIndustry(CategoryBean industry) {
            this.industry = industry;
        }

        public CategoryBean getCompetitor() {
            return competitor;
        }

        public void setCompetitor(CategoryBean competitor) {
            this.competitor = competitor;
        }

        public CategoryBean getOther() {
            return other;
        }

        public void setOther(CategoryBean other) {
            this.other = other;
        }

        /**
         * 客户类型: the category name and its options.
         */
        public static class CustomerTypeBean implements Serializable {

            private String content;
            /**
             * Option list; it is null, not empty, when the body has no data array.
             */
            private List<CustomerTypeDataBean> data;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<CustomerTypeDataBean> getData() {
                return data;
            }

            public void setData(List<CustomerTypeDataBean> data) {
                this.data = data;
            }

            /**
             * One customer type: objId is sent as the chosen id, value is the score as text,
             * isFlag marks the option chosen for an opportunity.
             */
            public static class CustomerTypeDataBean implements Serializable {

                /**
                 * As an int, a missing objId reads 0, which cannot be told apart from an option
                 * whose id really is 0.
                 */
                private int objId;
                private String content;
                /**
                 * Kept as text, so summing scores means parsing each value, and Integer.parseInt
                 * throws NumberFormatException on a null or non-numeric value.
                 */
                private String value;
                /**
                 * A mapper that reads fields matches the key isFlag. The accessor pair
                 * isFlag()/setFlag(boolean) makes bean-property tools see a property named flag
                 * instead.
                 */
                private boolean isFlag;

                public int getObjId() {
                    return objId;
                }

                public void setObjId(int objId) {
                    this.objId = objId;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public boolean isFlag() {
                    return isFlag;
                }

                /**
                 * Writes the same field that isFlag() reads; a newly constructed option starts
                 * unchosen (false).
                 */
                public void setFlag(boolean flag) {
                    isFlag = flag;
                }
            }
        }

        /**
         * 客户知名度: the category name and its options.
         */
        public static class CustomerPopularBean implements Serializable {

            private String content;
            private List<CustomerPopularDataBean> data;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<CustomerPopularDataBean> getData() {
                return data;
            }

            public void setData(List<CustomerPopularDataBean> data) {
                this.data = data;
            }

            /**
             * One popularity level, with the same fields as a customer type option.
             */
            public static class CustomerPopularDataBean implements Serializable {

                /**
                 * Field for field the same as CustomerTypeDataBean but a separate type, so a List
                 * of one cannot hold the other, and shared handling needs two overloads or a copy.
                 */
                private int objId;
                private String content;
                private String value;
                private boolean isFlag;

                public int getObjId() {
                    return objId;
                }

                public void setObjId(int objId) {
                    this.objId = objId;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public boolean isFlag() {
                    return isFlag;
                }

                public void setFlag(boolean flag) {
                    isFlag = flag;
                }
            }
        }

        /**
         * A two-level category (customerPrice 金额, industry 行业, competitor 竞争对手, other 其他):
         * the category name and its groups.
         */
        public static class CategoryBean implements Serializable {

            /**
             * content is the category title; data holds groups, not options, one level deeper than
             * in the flat categories.
             */
            private String content;
            private List<GroupBean> data;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<GroupBean> getData() {
                return data;
            }

            public void setData(List<GroupBean> data) {
                // Stores the caller's list reference itself, so later changes to that list show
                // through this bean.
                this.data = data;
            }
        }

        /**
         * A group of a two-level category (e.g. a price class or an industry): its name and its
         * options.
         */
        public static class GroupBean implements Serializable {

            private String content;
            /**
             * Options of this group; null when the body gives none.
             */
            private List<OptionBean> data;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<OptionBean> getData() {
                return data;
            }

            public void setData(List<OptionBean> data) {
                this.data = data;
            }
        }

        /**
         * One option of a group. departmentId is the business unit it applies to ("" or "0" for
         * all), value the score as text, isFlag marks the option chosen for an opportunity.
         */
        public static class OptionBean implements Serializable {

            private int objId;
            private String content;
            /**
             * Held as text, so a check for all units must compare against both "" and "0" by
             * string equality, and a null departmentId matches neither.
             */
            private String departmentId;
            private String value;
            private boolean isFlag;

            public int getObjId() {
                return objId;
            }

            public void setObjId(int objId) {
                this.objId = objId;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getDepartmentId() {
                return departmentId;
            }

            public void setDepartmentId(String departmentId) {
                this.departmentId = departmentId;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            /**
             * Same split as in the flat options: the getter is isFlag(), the setter is
             * setFlag(boolean), and both use the field isFlag.
             */
            public boolean isFlag() {
                return isFlag;
            }

            public void setFlag(boolean flag) {
                isFlag = flag;
            }
        }
    }
}
