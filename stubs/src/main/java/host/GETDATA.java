/*
 * Stand-in for the program GETDATA of the IBM i host, which can't be had here. It looks the
 * customer number GETDATA.CUSTNOI up in the host's customer file, one customer a line with the
 * CSTRUC fields separated by '|', and hands the customer back in GETDATA.CSTRUC with FEEDBACK "0",
 * or blank fields with FEEDBACK "1" when no customer has that number.
 */
package host;

import com.ibm.as400.access.IFSFile;
import com.ibm.connector2.iseries.pgmcall.ProgramCallRecord;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GETDATA
{
    public static final String CUSTOMER_FILE = IFSFile.HOST_ROOT + "/QSYS.LIB/WSSLABXX.LIB/CUSTOMER.FILE";

    private static final String[] CSTRUC_FIELDS =
        { "CUSTNO", "CUSTNA", "REPNO", "CONTAC", "CPHONE", "CFAX", "CADDR", "CCITY", "CCOUNT", "CZIP", "CZIPLO" };

    public static void call(ProgramCallRecord record) throws IOException
    {
        String custno = ((String)record.getValue("GETDATA.CUSTNOI")).trim();
        String[] customer = null;

        BufferedReader in = new BufferedReader(new InputStreamReader(GETDATA.class.getResourceAsStream(CUSTOMER_FILE), "UTF-8"));
        try
        {
            String line;
            while (customer == null && (line = in.readLine()) != null)
            {
                String[] fields = line.split("\\|", -1);
                if (fields.length == CSTRUC_FIELDS.length && fields[0].trim().equals(custno))
                    customer = fields;
            }
        }
        finally
        {
            in.close();
        }

        for (int i = 0; i < CSTRUC_FIELDS.length; i++)
            record.setValue("GETDATA.CSTRUC." + CSTRUC_FIELDS[i], customer == null ? "" : customer[i].trim());
        record.setValue("GETDATA.FEEDBACK", customer == null ? "1" : "0");
    }
}
