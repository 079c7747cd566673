/*
 * Declares an empty class with no members or supertype.
 */
package com.bravofen.dunmi.modelimpl

class RemindDataSourceImpl
