package aurora.lib.widget;

class DeferredSelectionRunnable implements Runnable {

  AuroraNumberPicker picker;
  
  int offset, position;

  
  @Override
  public void run() {
	  // Selects from offset to position in the picker's input text.
	  picker.inputText.setSelection(offset, position);
    
  }
}
