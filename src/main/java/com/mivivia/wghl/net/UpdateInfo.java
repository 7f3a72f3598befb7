/*
 * Holds the installed version name, the new version name and the description that UpdateChecker
 * passes to onUpdateResult in mode 1.
 */
package com.mivivia.wghl.net;

public class UpdateInfo {
	private String currentVersion;
	private String newVersion;
	private String description;
	
	public String getNewVersion(){
		return this.newVersion;
	}
	public void setCurrentVersion(String current){
		this.currentVersion=current;
	}
	public String getDescription(){
		return description;
	}
	public void setNewVersion(String newVersion) {
		this.newVersion = newVersion;
	}
	public void setDescription(String description) {
		this.description = description;
	}	
}
