/*
 * Stand-in for the runtime's subfile (paged table) control. No page of this application has a
 * subfile, so both calls do nothing.
 */
package com.ibm.ps.iwcl.components.table.subfile;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

public class SubFileControl
{
    public static void handleSubmit(HttpServletRequest request, List subfileIds, List pageNames, List fieldNames)
    {
    }

    public static void initSubfileControl(HttpServletRequest request, String fieldName)
    {
    }
}
