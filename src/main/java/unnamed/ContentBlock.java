/*
 * Plain holder for one content piece: a type code, text, pictures and an author.
 */
package unnamed;

import java.util.List;

public class ContentBlock {
	
    public int type;
    public String text;
    public List<String> pictures;
    public QuoraAuthorInfo author;
    public ContentBlock(){
    	super();
    };

}
