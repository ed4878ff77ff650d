/*
 * Exposes the fields of a program call named GETDATA as typed accessors over a ProgramCallRecord,
 * where each field is reached by a dotted path string. Top-level fields sit under "GETDATA" (for
 * example "GETDATA.CUSTNOI" and "GETDATA.FEEDBACK"). The customer fields sit in a nested
 * ProgramCallStruct whose accessors build paths under "GETDATA.CSTRUC". The constructor creates
 * that one struct with this record as its parent, so values reached through getCSTRUC() live in
 * the same record as the top-level fields.
 */
package com.ibm.wsslabxx.beans;

import com.ibm.connector2.iseries.pgmcall.ProgramCallRecord;
import com.ibm.connector2.iseries.pgmcall.ProgramCallStruct;

public class ProgramRecord_GETDATA extends ProgramCallRecord
{
  /**
   * Only a setter exists for CUSTNOI. The path resolves to "GETDATA.CUSTNOI" because the field
   * initializer for _strParentField runs before the constructor body.
   */
  public void setCUSTNOI(String CUSTNOI)
  {
    setValue(_strParentField + ".CUSTNOI", CUSTNOI);
  }

  /**
   * Returns the one struct made in the constructor, so repeated calls share it and its setters
   * write into this record.
   */
  public GETDATA_CSTRUC_InputOutput_Struct getCSTRUC()
  {
    return _CSTRUC_Struct;
  }

  /**
   * FEEDBACK is only read here. The value at "GETDATA.FEEDBACK" is cast to String.
   */
  public String getFEEDBACK()
  {
    return (String)super.getValue(_strParentField + ".FEEDBACK");
  }

  /**
   * Each accessor joins this class's own _strParentField, which shadows the outer one, with a
   * field name. For example, "GETDATA.CSTRUC" + ".CZIP" gives "GETDATA.CSTRUC.CZIP", which is
   * passed with getFullIndices() to the superclass.
   */
  public static class GETDATA_CSTRUC_InputOutput_Struct extends ProgramCallStruct
  {
    final ProgramRecord_GETDATA programRecord;
    private ProgramCallRecord _parentPgmCallRecord = null;
    private String _strParentField = "";

    public String getCUSTNO()
    {
      return (String)super.getValue(_strParentField + ".CUSTNO", getFullIndices());
    }

    public void setCUSTNO(String CUSTNO)
    {
      super.setValue(_strParentField + ".CUSTNO", getFullIndices(), CUSTNO);
    }

    public String getCUSTNA()
    {
      return (String)super.getValue(_strParentField + ".CUSTNA", getFullIndices());
    }

    public void setCUSTNA(String CUSTNA)
    {
      super.setValue(_strParentField + ".CUSTNA", getFullIndices(), CUSTNA);
    }

    public String getREPNO()
    {
      return (String)super.getValue(_strParentField + ".REPNO", getFullIndices());
    }

    public void setREPNO(String REPNO)
    {
      super.setValue(_strParentField + ".REPNO", getFullIndices(), REPNO);
    }

    public String getCONTAC()
    {
      return (String)super.getValue(_strParentField + ".CONTAC", getFullIndices());
    }

    public void setCONTAC(String CONTAC)
    {
      super.setValue(_strParentField + ".CONTAC", getFullIndices(), CONTAC);
    }

    public String getCPHONE()
    {
      return (String)super.getValue(_strParentField + ".CPHONE", getFullIndices());
    }

    public void setCPHONE(String CPHONE)
    {
      super.setValue(_strParentField + ".CPHONE", getFullIndices(), CPHONE);
    }

    public String getCFAX()
    {
      return (String)super.getValue(_strParentField + ".CFAX", getFullIndices());
    }

    public void setCFAX(String CFAX)
    {
      super.setValue(_strParentField + ".CFAX", getFullIndices(), CFAX);
    }

    public String getCADDR()
    {
      return (String)super.getValue(_strParentField + ".CADDR", getFullIndices());
    }

    public void setCADDR(String CADDR)
    {
      super.setValue(_strParentField + ".CADDR", getFullIndices(), CADDR);
    }

    public String getCCITY()
    {
      return (String)super.getValue(_strParentField + ".CCITY", getFullIndices());
    }

    public void setCCITY(String CCITY)
    {
      super.setValue(_strParentField + ".CCITY", getFullIndices(), CCITY);
    }

    public String getCCOUNT()
    {
      return (String)super.getValue(_strParentField + ".CCOUNT", getFullIndices());
    }

    public void setCCOUNT(String CCOUNT)
    {
      super.setValue(_strParentField + ".CCOUNT", getFullIndices(), CCOUNT);
    }

    public String getCZIP()
    {
      return (String)super.getValue(_strParentField + ".CZIP", getFullIndices());
    }

    public void setCZIP(String CZIP)
    {
      super.setValue(_strParentField + ".CZIP", getFullIndices(), CZIP);
    }

    public String getCZIPLO()
    {
      return (String)super.getValue(_strParentField + ".CZIPLO", getFullIndices());
    }

    public void setCZIPLO(String CZIPLO)
    {
      super.setValue(_strParentField + ".CZIPLO", getFullIndices(), CZIPLO);
    }

    
    /**
     * The parent given to super decides which record holds the values. strParentField must be the
     * struct's full path, since every accessor prefixes it.
     */
    public GETDATA_CSTRUC_InputOutput_Struct(ProgramRecord_GETDATA programRecord, ProgramCallRecord parent, String strParentField)
    {
      super(parent);
      this.programRecord = programRecord;
      this._parentPgmCallRecord = null;
      this._strParentField = strParentField;
    }
  }

  private GETDATA_CSTRUC_InputOutput_Struct _CSTRUC_Struct = null;

  private String _strParentField = "GETDATA";

  
  /**
   * Passes this twice, as the owning record and as the parent record, with the path
   * "GETDATA.CSTRUC".
   */
  public ProgramRecord_GETDATA()
  {
    this._CSTRUC_Struct = new GETDATA_CSTRUC_InputOutput_Struct(this, this, "GETDATA.CSTRUC");
  }
}
