/*
 * One answer option of a question, holding its id, text, display name, the question_id it belongs
 * to, whether it was picked and whether it is correct. The class is a serializable bean with only
 * plain accessors.
 */
package com.dalrotia.tikulib.beans.analysis;

import java.io.Serializable;

public class MyPaperDataChoices implements Serializable {

    public String choice;
    public String choiceName;
    public String choice_id;
    /**
     * choosed records the pick and is_correct records the key, independently of each other. For
     * example, a wrong option that was picked has choosed true and is_correct 0.
     */
    public boolean choosed;
    public int is_correct;//0表示不正确，1表示正确
    /**
     * Links the option back to its question by id; nothing here checks that the id matches.
     */
    public String question_id;

    public String getChoice(){
        return choice;
    }

    public String getChoiceName(){
        return choiceName;
    }

    public String getChoice_id(){
        return choice_id;
    }

    public int getIs_correct(){
        return is_correct;
    }

    public String getQuestion_id(){
        return question_id;
    }

    public boolean isChoosed(){
        return choosed;
    }

    public void setChoice(String value){
        choice=value;
    }

    public void setChoiceName(String value){
        choiceName=value;
    }

    public void setChoice_id(String value){
        choice_id=value;
    }

    public void setChoosed(boolean value){
        choosed =value;
    }

    public void setIs_correct(int value){
        is_correct=value;
    }

    public void setQuestion_id(String value){
        question_id=value;
    }


}
