/*
 * Reports whether a permission, named by its string, was granted or denied.
 */
package com.bravofen.dunmi.contract.view

interface PermissionView {

    /**
     * 权限被允许
     */
    fun onPermissionGranted(permission:String)

    /**
     * 权限被拒绝
     */
    fun onPermissionDenied(permission:String)
}
