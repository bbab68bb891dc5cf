/*
 * Carries the data for one legal opinion request as a plain mutable bean: after the no-argument
 * constructor every field is null, each setter stores its argument unchanged, and the matching
 * getter hands back that same value or reference. No method checks, converts or derives anything,
 * so dates, codes and flags keep whatever form the caller supplied. Two fields, alleproc and
 * totallenght, are public and can also be written directly, skipping their accessors. The
 * listreply field holds further LegalOpinionRequest objects, so one instance can nest others of
 * its own type to whatever depth the caller builds.
 */
package com.velvoro.model;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Declares no equals or hashCode of its own, so Object's identity versions apply: two instances
 * holding identical field values are unequal under equals and act as separate keys in a HashMap or
 * HashSet.
 */
public class LegalOpinionRequest {
	
	/**
	 * BigDecimal, and independent of the String fields fir_num and firsrno; setting one leaves the
	 * others as they were. BigDecimal.equals also compares scale, so values built from "5" and
	 * "5.0" are not equal, though compareTo returns 0.
	 */
	private BigDecimal firRegNum;

	private String moveSrNo;
		
    /**
     * Boxed, so an unset value is null rather than 0; writing int c = getCounter() on a fresh
     * instance throws NullPointerException during unboxing.
     */
    private Integer counter;      
	private Integer recseqnum;
	
	/**
	 * Separate from recordCreatedon declared further down. The two names differ only in the case
	 * of one letter, each has its own getter and setter, and a value set through one pair never
	 * shows up through the other.
	 */
	private String recordCreatedOn;
	/**
	 * Public, so any code holding an instance may assign it directly as well as through
	 * setAlleproc; both routes write the same field, and getAlleproc returns whichever value was
	 * stored last.
	 */
	public String alleproc;
	/**
	 * Kept by reference: setDesignList stores the caller's list object itself, so adding or
	 * removing entries through that list, or through the list returned by getDesignList, changes
	 * what this instance holds.
	 */
	private List<Designation> designList;


	public String getAlleproc() {
		return alleproc;
	}
	public List<Designation> getDesignList() {
		return designList;
	}
	public void setDesignList(List<Designation> designList) {
		this.designList = designList;
	}
	public void setAlleproc(String alleproc) {
		this.alleproc = alleproc;
	}
	/**
	 * Plain text rather than a date or time type, so nothing here imposes a format or checks that
	 * the value parses.
	 */
	private String eproc_status_uptime;
	private String TypeOfResult;
	private String markedTo;
	private String markedName;
	/**
	 * An Integer, while priorityflag and replyFlag below are Strings; compare each with a value of
	 * the same type, because Integer.valueOf(1).equals("1") is false.
	 */
	private Integer requestingFlag;
    private String legal_opin_mode ;
    private String ppuserID ;
    private String nameOfDeptMarkedby;
    private String priorityflag;
    private String nameofaffair;
    private String reqdatetext;
    private String replyFlag;
    private String indicater;
    /**
     * One of four separate Integer sequence fields, with introwseq, reqrowseq and reprowseq below;
     * none is computed from another, and each stays null until its own setter runs.
     */
    private Integer rowseq;
    /**
     * Holds more LegalOpinionRequest objects, each of which can carry its own listreply, so the
     * data forms a tree. Nothing here stops an instance from being added to its own list, so code
     * that walks the nesting recursively has to guard against that case itself.
     */
    private List<LegalOpinionRequest> listreply;
    private String nameOfDeptmaredto;
    private String ppName;
    private String action;
    private String complainantName;
    private String buttonStatus;
    private Integer court_cd;
    
    private Integer introwseq;
    private Integer reqrowseq;
    private Integer reprowseq;
    /**
     * Independent of client_ip declared further down; the two are set and read through different
     * accessors and never copy into each other.
     */
    private String cctns_client_ip;

    /**
     * Integer, alongside the String caseSrNo below; the two identifiers are stored apart and are
     * not linked by anything in this class.
     */
    private Integer case_id;   
	private String fromOfficer;
	private String toOfficer;
	/**
	 * Both bounds are Strings, so nothing checks that fromDate comes before toDate, and
	 * String.compareTo orders text rather than dates: "10" sorts before "2".
	 */
	private String fromDate;
	private String toDate;
	             
	private String eprocid;
	/**
	 * Separate from createdBy declared further down; the two differ only in the underscore and
	 * keep independent values.
	 */
	private String created_by;
	private String status;
 	private String enteredBy;
	private String userId;
	private String doc_phy_locn;
	/**
	 * Independent of doc_phy_locn on the line above, with its own getter and setter, so writing
	 * one location leaves the other unchanged.
	 */
	private String test_doc_phy_locn;
	/**
	 * Public like alleproc and typed as String, so a length held here is text; arithmetic on it
	 * needs Integer.parseInt, which throws NumberFormatException for null or for text such as
	 * "12a".
	 */
	public String totallenght;
	private String fir_num;
	private String requestBy;
	private String subject;
	 /**
	  * Distinct from subject above; getSubjectoc and getSubject return different fields.
	  */
	 private String subjectoc;
	 private String remarks;
	 
	 private String url;
	 
	 		private String docType;
		private String docName;
		private String caseSrNo;
			private String docdesc;
		/**
		 * Integer, while docdesc above is a String; the two are never set together, so one can be
		 * filled while the other is still null.
		 */
		private Integer docdesctype;
					private String mobileno;
					private String emailId;	

					private Integer roleId;
			    /**
			     * Companion of recordCreatedOn near the top, differing only in the case of the
			     * final "on"; getRecordCreatedon reads this field alone.
			     */
			    private String recordCreatedon;
		private String disposalType;
		private String officecomplteaddress;
		private String client_ip;
		/**
		 * Long rather than Integer, so a size above Integer.MAX_VALUE, 2147483647, still fits; it
		 * is boxed, so it is null until set.
		 */
		private Long docSize;
		private String firnononcas;
					/**
					 * Separate from cnr_num and cnr_date below; all three are plain Strings with
					 * their own accessors.
					 */
					private String cnrno;					
						/**
						 * Independent of complainantName declared above; each has its own getter
						 * and setter and neither is derived from the other.
						 */
						private String complName;             
						private String briefFacts;    
						private String offremarks;
						/**
						 * Paired by name with briefFacts and offremarks above, yet each of the
						 * four text fields is stored and returned on its own.
						 */
						private String repbriefFacts;
						private String repremarks;
						private String moduleflag;         
						private String reqOffname;                
						private String  reqtypedesc;  
						/**
						 * java.util.Date is mutable and is stored and returned by reference, so
						 * calling setTime on the object from getReqdate changes this request's
						 * value too. The String reqdatetext is a separate field and is not derived
						 * from this one.
						 */
						private Date reqdate;

						private String statusDesc;
						private String  firsrno;              
						/**
						 * Date-like fields from here down are Strings with no parsing, so each
						 * keeps exactly the text the caller stored, in whatever format it arrives.
						 */
						private String  fir_date  ; 
						private String  firnodate;
						private String  cnr_num   ;          
						private String  cnr_date  ;          
						  private String forwrdeddate;  
						private String ddnodate;              
						private String  gddate  ;              
						 private String createdBy;
                            /**
                             * Each numeric code here has a matching description field further
                             * down, such as divisiondesc and stateDesc. They are not kept in step:
                             * setting stateCd leaves stateDesc unchanged.
                             */
                            private Integer divisionid;
                            
	                         private Integer talukaid;
	                         private Integer policeCd;
	                         private Integer stateCd;
	                         private String dairyNo;
	                         private Integer districtCd;
	                         private Integer office_id;

	                         private String divisiondesc;

	                         private String  talukadesc;   
	                         private String  psDesc ;       
	                         private String districtDesc;    
	                         	                         private String  stateDesc;
	                         	                         /**
	                         	                          * Integer code that is stored apart from
	                         	                          * designationDesc and from the designList
	                         	                          * collection; filling one does not fill the others.
	                         	                          */
	                         	                         private Integer designation;

	                         	                         private String  designationDesc;    
	                         	                         private String ppId;

	                         	                         private String dairyDate;
	                         	                         
	                         	                                                        /**
	                         	                                                         * One of three department-name texts, with
	                         	                                                         * nameOfDeptMarkedby and nameOfDeptmaredto above,
	                         	                                                         * each held separately.
	                         	                                                         */
	                         	                                                        private String nameOfDept;
	                         	                                                      private Integer reqtypecd;
	                         	                                                   private String module_name;
	private String caseDesc;
	private String caseType;
	private String caseTypeDesc;
	/**
	 * Numeric counterpart of the String caseType and caseTypeDesc on the neighbouring lines; all
	 * three are set independently.
	 */
	private Integer caseTypeId;
	private String chargesheetdate;
	private String chargesheetno;
	private String dairyFirNo;
	private String dairyFirYear;
	private String firregdate;
	private String gdyear;
	private String ioName;
	private String name;
	private String openiontype;
	private String refIOName;
	private String regNo;
	private String regyear;

	                         	
	 
		public String getAction() {
			return action;
		}
		public void setAction(String action) {
			this.action = action;
		}
		
		/**
		 * Only calls the Object constructor, so a new instance holds null in every field;
		 * getDesignList and getListreply then return null rather than an empty list.
		 */
		public LegalOpinionRequest() {
	                         	                                                                  super();
	                         }
	                         	
	   public Integer getReprowseq() {
	                         		return reprowseq;
	                         	}
	 public void setReprowseq(Integer reprowseq) {
	                         		this.reprowseq = reprowseq;
	                         	}                     		
	public String getTypeOfResult() {
	                         		return TypeOfResult;
	                         	}
	/**
	 * The field is named TypeOfResult with a capital T, so the parameter typeOfResult does not
	 * shadow it and the assignment works without "this.".
	 */
	public void setTypeOfResult(String typeOfResult) {
	                         		TypeOfResult = typeOfResult;
	                         	}
	                     	

	public Integer getRequestingFlag() {
	                         		return requestingFlag;
	                         	}
	public void setRequestingFlag(Integer requestingFlag) {
	                         		this.requestingFlag = requestingFlag;
	                         	}
	public String getLegal_opin_mode() {
	                         		return legal_opin_mode;
	                         	}
	                         	
	public void setLegal_opin_mode(String legal_opin_mode) {
	                         		this.legal_opin_mode = legal_opin_mode;
	                         	}
	public String getPpuserID() {
	                         		return ppuserID;
	                         	}
	                         	
	public void setPpuserID(String ppuserID) {
	                         		this.ppuserID = ppuserID;
	                         	}
	public String getNameOfDeptMarkedby() {
	                         		return nameOfDeptMarkedby;
	                         	}
	                         	
	public void setNameOfDeptMarkedby(String nameOfDeptMarkedby) {
	                         		this.nameOfDeptMarkedby = nameOfDeptMarkedby;
	                         	}
	public String getPriorityflag() {
	                         		return priorityflag;
	                         	}
	                         	
	public void setPriorityflag(String priorityflag) {
	                         		this.priorityflag = priorityflag;
	                         	}
	public String getNameofaffair() {
	                         		return nameofaffair;
	                         	}
	                         	
	public void setNameofaffair(String nameofaffair) {
	                         		this.nameofaffair = nameofaffair;
	                         	}
	public String getReqdatetext() {
	                         		return reqdatetext;
	                         	}
	                         	
	public void setReqdatetext(String reqdatetext) {
	                         		this.reqdatetext = reqdatetext;
	                         	}	
public String getReplyFlag() {
	                         		return replyFlag;
	                         	}
	                         	
	public void setReplyFlag(String replyFlag) {
	                         		this.replyFlag = replyFlag;
	                         	}                     		 
	  /**
	   * Returns the stored list itself, so changes made through the result are seen by every other
	   * holder of this instance.
	   */
	  public List<LegalOpinionRequest> getListreply() {
	                         		return listreply;
	                         	}
	public void setListreply(List<LegalOpinionRequest> listreply) {
	                         		this.listreply = listreply;
	                         	}
    public String getNameOfDeptmaredto() {
	                         		return nameOfDeptmaredto;
	                         	}
	  public void setNameOfDeptmaredto(String nameOfDeptmaredto) {
	                         		this.nameOfDeptmaredto = nameOfDeptmaredto;
	                         	}
	  public String getIndicater() {
	                         		return indicater;
	                         	}
	  public void setIndicater(String indicater) {
	                         		this.indicater = indicater;
	                         	} 	
	  public String getMarkedName() {
		return markedName;
	}
    public void setMarkedName(String markedName) {
		this.markedName = markedName;
	}
		 public String getMarkedTo() {
			return markedTo;
		}
		 public void setMarkedTo(String markedTo) {
			this.markedTo = markedTo;
		}
	    public String getReqtypedesc() {
		return reqtypedesc;
	}

	public void setReqtypedesc(String reqtypedesc) {
		this.reqtypedesc = reqtypedesc;
	}

	public String getRecordCreatedOn() {
		return recordCreatedOn;
	}

	public void setRecordCreatedOn(String recordCreatedOn) {
		this.recordCreatedOn = recordCreatedOn;
	}

		public String getStatusDesc() {
		return statusDesc;
	}

	public void setStatusDesc(String statusDesc) {
		this.statusDesc = statusDesc;
	}

		public String getDdnodate() {
		return ddnodate;
	}

	public void setDdnodate(String ddnodate) {
		this.ddnodate = ddnodate;
	}

		  /**
		   * Returns the stored Date object rather than a copy, so any change a caller makes to it
		   * is also a change to this request.
		   */
		  public Date getReqdate() {
		return reqdate;
	}

	public void setReqdate(Date reqdate) {
		this.reqdate = reqdate;
	}

		  public Integer getRecseqnum() {
		return recseqnum;
	}

	public void setRecseqnum(Integer recseqnum) {
		this.recseqnum = recseqnum;
	}

		  public Integer getCounter() {
				return counter;
			}

			public void setCounter(Integer counter) {
				this.counter = counter;
			}

			
			 public String getMoveSrNo() {
		        return moveSrNo;
		    }

		    public void setMoveSrNo(String moveSrNo) {
		        this.moveSrNo = moveSrNo;
		    }

		      /**
		       * May return null when nothing was set; calling a BigDecimal method on the result
		       * then throws NullPointerException.
		       */
		      public BigDecimal getFirRegNum() {
		        return firRegNum;
		    }

		    public void setFirRegNum(BigDecimal firRegNum) {
		        this.firRegNum = firRegNum;
		    }
		 public String getReqOffname() {
		        return reqOffname;
		    }

		    public void setReqOffname(String reqOffname) {
		        this.reqOffname = reqOffname;
		    }

	/**
	 * Declared among the methods, which Java allows because a field's position in the class body
	 * does not affect its scope.
	 */
	private String gdno;
		public String getGdno() {
			return gdno;
		}

		public void setGdno(String gdno) {
			this.gdno = gdno;
		}




			public String getUserId() {
			return userId;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}

			public String getTest_doc_phy_locn() {
			return test_doc_phy_locn;
		}

		public void setTest_doc_phy_locn(String test_doc_phy_locn) {
			this.test_doc_phy_locn = test_doc_phy_locn;
		}

		public String getActAndSec() {
				return actAndSec;
			}

			public void setActAndSec(String actAndSec) {
				this.actAndSec = actAndSec;
			}

			/**
			 * Declared after the getter and setter that use it; Java resolves field names across
			 * the whole class body, so they compile and behave like the others.
			 */
			private String actAndSec;
			
			public String getFir_date() {
				return fir_date;
			}

			public void setFir_date(String fir_date) {
				this.fir_date = fir_date;
			}

		public String getDoc_phy_locn() {
			return doc_phy_locn;
		}

		public void setDoc_phy_locn(String doc_phy_locn) {
			this.doc_phy_locn = doc_phy_locn;
		}

		/**
		 * Reads the same public field that callers may also assign directly, so the value returned
		 * can come from either route.
		 */
		public String getTotallenght() {
			return totallenght;
		}

		public void setTotallenght(String totallenght) {
			this.totallenght = totallenght;
		}

		public String getFir_num() {
			return fir_num;
		}

		public void setFir_num(String fir_num) {
			this.fir_num = fir_num;
		}

		public String getRequestBy() {
			return requestBy;
		}

		public void setRequestBy(String requestBy) {
			this.requestBy = requestBy;
		}

		public String getFromOfficer() {
			return fromOfficer;
		}

		public void setFromOfficer(String fromOfficer) {
			this.fromOfficer = fromOfficer;
		}

		public String getToOfficer() {
			return toOfficer;
		}

		public void setToOfficer(String toOfficer) {
			this.toOfficer = toOfficer;
		}

		public String getFromDate() {
			return fromDate;
		}

		public void setFromDate(String fromDate) {
			this.fromDate = fromDate;
		}

		public String getToDate() {
			return toDate;
		}

		public void setToDate(String toDate) {
			this.toDate = toDate;
		}

		public String getEprocid() {
			return eprocid;
		}

		public void setEprocid(String eprocid) {
			this.eprocid = eprocid;
		}

		public String getCreated_by() {
			return created_by;
		}

		public void setCreated_by(String created_by) {
			this.created_by = created_by;
		}
		
		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getEnteredBy() {
			return enteredBy;
		}

		public void setEnteredBy(String enteredBy) {
			this.enteredBy = enteredBy;
		}

		/**
		 * Reads only introwseq; reqrowseq and reprowseq have accessors of their own below.
		 */
		public Integer getIntrowseq() {
	                         		return introwseq;
	                         	}

		public void setIntrowseq(Integer introwseq) {
			this.introwseq = introwseq;
		}

		public Integer getReqrowseq() {
			return reqrowseq;
		}

		public void setReqrowseq(Integer reqrowseq) {
			this.reqrowseq = reqrowseq;
		}




		public String getCctns_client_ip() {
			return cctns_client_ip;
		}

		public void setCctns_client_ip(String cctns_client_ip) {
			this.cctns_client_ip = cctns_client_ip;
		}

		

		/**
		 * Returns a boxed Integer, null on a fresh instance, so unboxing it straight into an int
		 * throws NullPointerException.
		 */
		public Integer getCase_id() {
			return case_id;
		}

		public void setCase_id(Integer case_id) {
			this.case_id = case_id;
		}

		public String getSubjectoc() {
			return subjectoc;
		}

		public void setSubjectoc(String subjectoc) {
			this.subjectoc = subjectoc;
		}

		public String getRemarks() {
			return remarks;
		}

		public void setRemarks(String remarks) {
			this.remarks = remarks;
		}
	
		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}
			/**
			 * Reads cnrno only; cnr_num has a separate getter further down.
			 */
			public String getCnrno() {
						return cnrno;
					}

					public void setCnrno(String cnrno) {
						this.cnrno = cnrno;
					}
				public String getMobileno() {
				return mobileno;
			}

			public void setMobileno(String mobileno) {
				this.mobileno = mobileno;
			}

			public String getEmailId() {
				return emailId;
			}

			public void setEmailId(String emailId) {
				this.emailId = emailId;
			}

				
					public String getOfficecomplteaddress() {
						return officecomplteaddress;
					}

					public void setOfficecomplteaddress(String officecomplteaddress) {
						this.officecomplteaddress = officecomplteaddress;
					}

					

					public String getDisposalType() {
						return disposalType;
					}

					public void setDisposalType(String disposalType) {
						this.disposalType = disposalType;
					}

					
					public String getDocType() {
							return docType;
						}

						public void setDocType(String docType) {
							this.docType = docType;
						}

						public String getDocName() {
							return docName;
						}

						public void setDocName(String docName) {
							this.docName = docName;
						}

						public String getCaseSrNo() {
							return caseSrNo;
						}

						public void setCaseSrNo(String caseSrNo) {
							this.caseSrNo = caseSrNo;
						}

						public String getDocdesc() {
							return docdesc;
						}

						public void setDocdesc(String docdesc) {
							this.docdesc = docdesc;
						}

						public Integer getDocdesctype() {
							return docdesctype;
						}

						public void setDocdesctype(Integer docdesctype) {
							this.docdesctype = docdesctype;
						}

						/**
						 * Lower-case "on" variant; getRecordCreatedOn near the top reads a
						 * different field.
						 */
						public String getRecordCreatedon() {
							return recordCreatedon;
						}

						public void setRecordCreatedon(String recordCreatedon) {
							this.recordCreatedon = recordCreatedon;
						}

						public Long getDocSize() {
							return docSize;
						}

						public void setDocSize(Long docSize) {
							this.docSize = docSize;
						}

						public String getClient_ip() {
							return client_ip;
						}

						public void setClient_ip(String client_ip) {
							this.client_ip = client_ip;
						}	                         		                         			                         	
	 
public String getFirnononcas() {
							return firnononcas;
						}

						public void setFirnononcas(String firnononcas) {
							this.firnononcas = firnononcas;
						}

						/**
						 * Boxed Integer, so an unset role yields null rather than 0.
						 */
						public Integer getRoleId() {
                             		return roleId;
                             	}

						public void setRoleId(Integer roleId) {
                             		this.roleId = roleId;
                             	}


						public String getPsDesc()
						{
			    			return psDesc;
			    		}


						public void setPpName(String ppName) {
		                         		this.ppName = ppName;
		                         	}
		                           public String getPpName()
		                           {
		        			return ppName;
		        		}
							/**
							 * Sets ppId only; ppuserID and ppName above are stored separately and
							 * are not touched.
							 */
							public void setPpId(String ppId) {
			                         		this.ppId = ppId;
			                         	}
			                           public String  getPpId()
			                           {
			        			return ppId;
			        		}
						
						public void setPsDesc(String psDesc) {
	                         		this.psDesc = psDesc;
	                         	}

				public String getCreatedBy() {
					return createdBy;
				}

				public void setCreatedBy(String createdBy) {
					this.createdBy = createdBy;
				}

	                           /**
	                            * Returns the stored text only; it is not looked up from
	                            * designation, which may hold a code that does not match.
	                            */
	                           public String getDesignationDesc()
	                           {
		    			return designationDesc;
		    		}



					public void setDesignationDesc(String designationDesc) {
	                         		this.designationDesc = designationDesc;
	                         	}

	                           public String getStateDesc()
	                           {
	        			return stateDesc;
	        		}



					public void setStateDesc(String stateDesc) {
	                         		this.stateDesc = stateDesc;
	                         	}

	                           public String getDistrictDesc()
	                           {
	        			return districtDesc;
	        		}



					public void setDistrictDesc(String districtDesc) {
	                         		this.districtDesc = districtDesc;
	                         	}

	                           public String getDivisiondesc()
	                           {
	        			return divisiondesc;
	        		}



					public void setDivisiondesc(String divisiondesc) {
	                         		this.divisiondesc = divisiondesc;
	                         	}


					public Integer getDivisionid() {
							return divisionid;
						}

						public void setDivisionid(Integer divisionid) {
							this.divisionid = divisionid;
						}

						public Integer getTalukaid() {
							return talukaid;
						}

						public void setTalukaid(Integer talukaid) {
							this.talukaid = talukaid;
						}

						public Integer getPoliceCd() {
							return policeCd;
						}

						public void setPoliceCd(Integer policeCd) {
							this.policeCd = policeCd;
						}

						public Integer getStateCd() {
							return stateCd;
						}

						public void setStateCd(Integer stateCd) {
							this.stateCd = stateCd;
						}

						public String getDairyNo() {
							return dairyNo;
						}

						public void setDairyNo(String dairyNo) {
							this.dairyNo = dairyNo;
						}

						public Integer getDistrictCd() {
							return districtCd;
						}

						public void setDistrictCd(Integer districtCd) {
							this.districtCd = districtCd;
						}

						/**
						 * The underscore in office_id carries over to the accessor names,
						 * getOffice_id and setOffice_id.
						 */
						public Integer getOffice_id() {
							return office_id;
						}

						public void setOffice_id(Integer office_id) {
							this.office_id = office_id;
						}

						public String getCnr_num() {
							return cnr_num;
						}

						public void setCnr_num(String cnr_num) {
							this.cnr_num = cnr_num;
						}

						

						public String getCnr_date() {
							return cnr_date;
						}

						public void setCnr_date(String cnr_date) {
							this.cnr_date = cnr_date;
						}

						public String getFirnodate() {
							return firnodate;
						}

						public void setFirnodate(String firnodate) {
							this.firnodate = firnodate;
						}

						/**
						 * Returns the Integer code; the descriptive text lives in designationDesc.
						 */
						public Integer getDesignation() {
							return designation;
						}

						public void setDesignation(Integer designation) {
							this.designation = designation;
						}

						public String getFirregdate() {
			        		return firregdate;
			        	}


						public void setFirregdate(String firregdate) {
		                 		this.firregdate = firregdate;
		                 	}
	                         
	                          /**
	                           * String serial number, separate from the BigDecimal firRegNum and
	                           * the String fir_num.
	                           */
	                          public String getFirsrno() {
	                 		return firsrno;
	                 		 }
	                         	

	                     	public void setFirsrno(String firsrno) {
	                     		this.firsrno = firsrno;
        	}


					public String getForwrdeddate() {
						return forwrdeddate;
					}

					public void setForwrdeddate(String forwrdeddate) {
						this.forwrdeddate = forwrdeddate;
					}

					public String getGddate() {
						return gddate;
					}

					public void setGddate(String gddate) {
						this.gddate = gddate;
					}
					
					public String getEproc_status_uptime() {
			    			return eproc_status_uptime;
			    		}



					public void setEproc_status_uptime(String eproc_status_uptime) {
	                         		this.eproc_status_uptime = eproc_status_uptime;
	                         	}

						public String getBriefFacts() {
						return briefFacts;
					}

					public void setBriefFacts(String briefFacts) {
						this.briefFacts = briefFacts;
					}

				public String getModuleflag() {
							return moduleflag;
						}

						public void setModuleflag(String moduleflag) {
							this.moduleflag = moduleflag;
						}

						public String getButtonStatus() {
							return buttonStatus;
						}

						public void setButtonStatus(String buttonStatus) {
							this.buttonStatus = buttonStatus;
						}

						public String getCaseTypeDesc() {
							return caseTypeDesc;
						}

						public void setCaseTypeDesc(String caseTypeDesc) {
							this.caseTypeDesc = caseTypeDesc;
						}

						/**
						 * Integer id, whereas getCaseType returns text; the two are never
						 * converted into each other here.
						 */
						public Integer getCaseTypeId() {
							return caseTypeId;
						}

						public void setCaseTypeId(Integer caseTypeId) {
							this.caseTypeId = caseTypeId;
						}

						public String getCaseType() {
							return caseType;
						}

						public void setCaseType(String caseType) {
							this.caseType = caseType;
						}

						public String getCaseDesc() {
							return caseDesc;
						}

						public void setCaseDesc(String caseDesc) {
							this.caseDesc = caseDesc;
						}

			public String getRepbriefFacts() {
				return repbriefFacts;
			}

			public void setRepbriefFacts(String repbriefFacts) {
				this.repbriefFacts = repbriefFacts;
			}

			public String getRepremarks() {
				return repremarks;
			}

			public void setRepremarks(String repremarks) {
				this.repremarks = repremarks;
			}

			public String getOffremarks() {
				return offremarks;
			}

			public void setOffremarks(String offremarks) {
				this.offremarks = offremarks;
			}

			public String getChargesheetdate() {
				return chargesheetdate;
			}

			public void setChargesheetdate(String chargesheetdate) {
				this.chargesheetdate = chargesheetdate;
			}

			public String getChargesheetno() {
				return chargesheetno;
			}

			public void setChargesheetno(String chargesheetno) {
				this.chargesheetno = chargesheetno;
			}

			public String getComplName() {
				return complName;
			}

			public void setComplName(String complName) {
				this.complName = complName;
			}

			/**
			 * Reads complainantName, not complName, so a caller that filled only one of them gets
			 * null from the other getter.
			 */
			public String getComplainantName() {
				return complainantName;
			}

			public void setComplainantName(String complainantName) {
				this.complainantName = complainantName;
			}

			/**
			 * Boxed Integer, null until setCourt_cd is called with a value.
			 */
			public Integer getCourt_cd() {
				return court_cd;
			}

			public void setCourt_cd(Integer court_cd) {
				this.court_cd = court_cd;
			}

			public String getDairyDate() {
				return dairyDate;
			}

			public void setDairyDate(String dairyDate) {
				this.dairyDate = dairyDate;
			}

			/**
			 * Paired with dairyFirYear below, and both are Strings, so a year is kept as text
			 * rather than as a number.
			 */
			public String getDairyFirNo() {
				return dairyFirNo;
			}

			public void setDairyFirNo(String dairyFirNo) {
				this.dairyFirNo = dairyFirNo;
			}

			public String getDairyFirYear() {
				return dairyFirYear;
			}

			public void setDairyFirYear(String dairyFirYear) {
				this.dairyFirYear = dairyFirYear;
			}

			public String getGdyear() {
				return gdyear;
			}

			public void setGdyear(String gdyear) {
				this.gdyear = gdyear;
			}

			public String getIoName() {
				return ioName;
			}

			public void setIoName(String ioName) {
				this.ioName = ioName;
			}

			public String getModule_name() {
				return module_name;
			}

			public void setModule_name(String module_name) {
				this.module_name = module_name;
			}

			public String getName() {
				return name;
			}

			public void setName(String name) {
				this.name = name;
			}

			public String getNameOfDept() {
				return nameOfDept;
			}

			public void setNameOfDept(String nameOfDept) {
				this.nameOfDept = nameOfDept;
			}

			/**
			 * Stored separately from TypeOfResult and legal_opin_mode, which are also plain text.
			 */
			public String getOpeniontype() {
				return openiontype;
			}

			public void setOpeniontype(String openiontype) {
				this.openiontype = openiontype;
			}

			public String getRefIOName() {
				return refIOName;
			}

			public void setRefIOName(String refIOName) {
				this.refIOName = refIOName;
			}

			public String getRegNo() {
				return regNo;
			}

			public void setRegNo(String regNo) {
				this.regNo = regNo;
			}

			public String getRegyear() {
				return regyear;
			}

			public void setRegyear(String regyear) {
				this.regyear = regyear;
			}

			/**
			 * Integer request code; reqtypedesc is a separate String that is not filled from it.
			 */
			public Integer getReqtypecd() {
				return reqtypecd;
			}

			public void setReqtypecd(Integer reqtypecd) {
				this.reqtypecd = reqtypecd;
			}

			/**
			 * Returns rowseq only, unaffected by the other three sequence fields.
			 */
			public Integer getRowseq() {
				return rowseq;
			}

			public void setRowseq(Integer rowseq) {
				this.rowseq = rowseq;
			}

			public String getSubject() {
				return subject;
			}

			public void setSubject(String subject) {
				this.subject = subject;
			}

			/**
			 * Description text only; the numeric talukaid is held separately.
			 */
			public String getTalukadesc() {
				return talukadesc;
			}

			public void setTalukadesc(String talukadesc) {
				this.talukadesc = talukadesc;
			}

}
