/*
 * Holds a titled group of DownFileItem entries behind simple add, clear and size methods. It also
 * offers static helpers that delete one file, or delete a directory tree bottom-up. Both
 * constructors create the backing list, so add, clear and size work right after construction. Only
 * the second constructor sets the title. The delete helpers share no state with the instance.
 */
package zsz.com.commonlib.dao;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownFiles {

	private String downTitle;
	private String downPath;
	/**
	 * Created in both constructors and never replaced, so the reference returned by getList stays
	 * valid after clear.
	 */
	private List<DownFileItem> mlist;
	
	public String getDownTitle() {
		return downTitle;
	}

	public void setDownTitle(String downTitle) {
		this.downTitle = downTitle;
	}

	public String getDownPath() {
		return downPath;
	}

	public void setDownPath(String downPath) {
		this.downPath = downPath;
	}
		
	public DownFiles(){			
		mlist=new ArrayList<DownFileItem>();	
	}
	
	public DownFiles(String title){					
		mlist=new ArrayList<DownFileItem>();
		downTitle=title;
	}
	
	/**
	 * Returns the backing list, not a copy, so edits made through it change this group.
	 */
	public List<DownFileItem> getList(){
		return this.mlist;
	}

	public void add(DownFileItem aDownFileItem){
		mlist.add(aDownFileItem);
	}

	public void clear(){
		mlist.clear();
	}

	public int size(){
		return mlist.size();
	}
	
	//删除单个文件
    public static boolean deleteFile(String filePath){
    	// Returns false for a path that does not exist. Otherwise it returns the result of
    	// File.delete, which also reports false on failure.
    	File aFile = new File(filePath);

        if (!aFile.exists()) {
            return false;
        } else {
           return aFile.delete();
        }
    }    
    
    //删除一个文件夹下的所有文件夹和文件
    public static boolean deleteDirectory(String filePath){
        boolean bReturn = false;

        File dirFile = new File(filePath);
        // A missing path or a plain file returns false right away, without deleting anything.
        if(!dirFile.exists() || !dirFile.isDirectory()){
        	return bReturn;
        }

        Boolean flag = true;
        File[] files = dirFile.listFiles();

        // Deletes depth-first: files are removed directly and subdirectories by recursion. It
        // stops at the first failure, so entries after that point are left in place.
        for (int i = 0; i < files.length; i++){
            //删除子文件
            if (files[i].isFile()) {
                flag = files[i].delete();
                if (!flag) break;
            } //删除子目录
            else {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) break;
            }
        }
        // If any child failed, the directory itself is kept, because File.delete cannot remove a
        // non-empty directory.
        if (!flag){
            return bReturn;
        } 


        // The directory is removed only after its contents. For example, a folder with two files
        // and one empty subfolder makes four delete calls in total.
        bReturn = dirFile.delete();
        return bReturn;
    }	

}
