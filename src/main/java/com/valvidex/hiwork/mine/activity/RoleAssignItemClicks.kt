package com.valvidex.hiwork.mine.activity

/**
 * The names RoleAssignActivity.initAdapter() uses for the click handlers of its seven role lists.
 * Each is the Sales*DeleteClick class of the same role (same constructor (RoleAssignActivity),
 * same RoleAssignAdapter.OnRoleAssignClick.delete, same role id and role code), so the names are
 * aliases of those classes rather than second copies.
 */

/** Role SALES_PERSON, uses mSaleRoleId. */
typealias SaleItemClick = SalesPersonDeleteClick

/** Role SALES_PERSON_BEFORE, uses mSaleBeforeRoleId. */
typealias SaleBeforeItemClick = SalesBeforePersonDeleteClick

/** Role SALES_CARRY_PERSON, uses mCarryRoleId. */
typealias CarryItemClick = SalesCarryPersonDeleteClick

/** Role SALES_ATTACHMENT_APPROVE, uses mApproveRoleId. */
typealias ApproveItemClick = SalesApproveDeleteClick

/** Role SALES_PERSON_GUIDE, uses mSaleGRoleId. */
typealias SaleGuideItemClick = SalesGuideDeleteClick

/** Role SALES_CARRY_PERSON_GUIDE, uses mCarryGRoleId. */
typealias CarryGuideItemClick = SalesCarryGuideDeleteClick

/** Role SALES_BEFORE_PERSON_GUIDE, uses mSaleBeforeGRoleId. */
typealias SaleBeforeGuideItemClick = SalesBeforeGuideDeleteClick
