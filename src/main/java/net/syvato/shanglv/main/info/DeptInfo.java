/*
 * Holds one department's ID, code, parent code and name as strings. Each setter stores its
 * argument as given, and each getter returns it, or null if it was never set. Unlike several beans
 * beside it, this class is not Serializable.
 */
package net.syvato.shanglv.main.info;

public class DeptInfo {

	private String DeptID;// 部门ID
	private String DeptCode;// 部门编号
	private String PCode;// 上级部门编号
	private String DeptName;// 部门名称

	public String getDeptID() {
		return DeptID;
	}

	public void setDeptID(String deptID) {
		DeptID = deptID;
	}

	public String getDeptCode() {
		return DeptCode;
	}

	public void setDeptCode(String deptCode) {
		DeptCode = deptCode;
	}

	public String getPCode() {
		return PCode;
	}

	public void setPCode(String pCode) {
		PCode = pCode;
	}

	public String getDeptName() {
		return DeptName;
	}

	public void setDeptName(String deptName) {
		DeptName = deptName;
	}

}
